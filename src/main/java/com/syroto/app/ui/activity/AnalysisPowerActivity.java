package com.syroto.app.ui.activity;

/**
 * Power-factor analysis (ElecAnalysisFragment item 3, "type" 3): the shared analysis screen handles it.
 */
public class AnalysisPowerActivity extends AnalysisEnergyActivityTest {
}
