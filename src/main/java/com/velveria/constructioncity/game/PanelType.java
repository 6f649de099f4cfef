/*
 * Names five panel kinds, from pause to level failed and no more levels.
 */
package com.velveria.constructioncity.game;

public enum PanelType {
	PANEL_PAUSE,
	PANEL_LEVEL_COMPLETE,
	PANEL_LEVEL_COMPLETE_RATE,
	PANEL_LEVEL_FAILED,
	PANEL_NO_MORE_LEVELS
}
