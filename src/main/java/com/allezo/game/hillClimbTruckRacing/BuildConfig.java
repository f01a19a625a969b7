package com.allezo.game.hillClimbTruckRacing;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
