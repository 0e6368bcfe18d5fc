package com.syroto.app.ui.activity;

/**
 * Voltage analysis (ElecAnalysisFragment item 2, "type" 2): the shared analysis screen handles it.
 */
public class AnalysisVoltageActivity extends AnalysisEnergyActivityTest {
}
