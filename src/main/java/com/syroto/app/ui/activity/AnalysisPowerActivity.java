package com.syroto.app.ui.activity;

/**
 * Power-factor analysis (ElecAnalysisFragment item 3, "type" 3): the shared analysis screen lists
 * the rows and a row opens its detail as on the voltage screen.
 */
public class AnalysisPowerActivity extends AnalysisVoltageActivity {
}
