/*
 * Simple enum whose constants carry no values or methods; receivers switch on them by name.
 */
package org.ixvenex.ui;

/**
 * Events the edit view, the tab layout and the top buttons report to their host screen.
 * EDITSVAEFINISH is its own event (save done and shared), distinct from EDITSAVEFINISH.
 */
public enum CameraEvent {
    TOPBACK,
    TOPSAVE,
    SHOWEDITFRAGMENT,
    BACKTOHOME,
    EDITSAVESTART,
    EDITSAVEFINISH,
    DRAWPHOTE,
    ANIMATIONEND,
    EDITSVAEFINISH
}
