/*
 * Lists four modes: normal play and three level editor states.
 */
package com.velveria.constructioncity.game;

public enum GameMode 
{
	GAME_NORMAL,
	GAME_EDITOR_LEVEL_EDIT,
	GAME_EDITOR_LEVEL_TEST,
	GAME_EDITOR_LEVEL_TEST_RATE
}
