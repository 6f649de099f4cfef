/*
 * Lists the nine kinds of block that getType can report.
 */
package com.velveria.constructioncity.scene.blocks;

public enum BlockType {
	TYPE_BOX, TYPE_CAN, TYPE_CONTAINER, TYPE_DOOR, TYPE_PALLETE, TYPE_STEEL, TYPE_TNT, TYPE_WINDOW, TYPE_WOOD
}
