package com.velveria.constructioncity.game;

/**
 * The {@link ItemType} enumeration class.
 */
public enum ItemType
{
	/**
	 * Kind of an ItemDefinition, fixed at construction.
	 */
	OBJECT, VEHICLE
}
