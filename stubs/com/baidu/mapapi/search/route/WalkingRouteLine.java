// Stand-in for the Baidu Map SDK's WalkingRouteLine and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    public static class WalkingStep extends InstructionStep {

        WalkingStep(String entranceInstructions, String instructions) {
            super(entranceInstructions, instructions);
        }
    }

    WalkingRouteLine(List<WalkingStep> steps, int distance, int duration) {
        super(steps, distance, duration);
    }
}
