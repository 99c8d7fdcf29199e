// Stand-in for the Baidu Map SDK's DrivingRouteLine and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    public static class DrivingStep extends InstructionStep {

        DrivingStep(String entranceInstructions, String instructions) {
            super(entranceInstructions, instructions);
        }
    }

    DrivingRouteLine(List<DrivingStep> steps, int distance, int duration) {
        super(steps, distance, duration);
    }
}
