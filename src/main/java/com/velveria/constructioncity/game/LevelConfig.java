package com.velveria.constructioncity.game;

/**
 * A level's vehicle limit: each vehicle built for the level counts itself in.
 */
public class LevelConfig {
	private final int maxVehicleCount;
	private int vehicleCount;

	public LevelConfig(final int maxVehicleCount) {
		this.maxVehicleCount = maxVehicleCount;
	}

	public void addVehicle() {
		if (vehicleCount == maxVehicleCount) {
			throw new IllegalStateException("The level holds at most " + maxVehicleCount + " vehicles");
		}
		vehicleCount++;
	}
}
