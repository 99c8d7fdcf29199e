// Stand-in for the Baidu Map SDK's TransitRouteLine and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

    public static class TransitStep {

        public enum TransitRouteStepType {
            BUSLINE,
            SUBWAY,
            WAKLING
        }

        private final TransitRouteStepType stepType;
        private final VehicleInfo vehicleInfo;
        private final int distance;
        private final String instructions;

        TransitStep(TransitRouteStepType stepType, String vehicleTitle, int distance, String instructions) {
            this.stepType = stepType;
            this.vehicleInfo = vehicleTitle == null ? null : new VehicleInfo(vehicleTitle);
            this.distance = distance;
            this.instructions = instructions;
        }

        public TransitRouteStepType getStepType() {
            return stepType;
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public int getDistance() {
            return distance;
        }

        public String getInstructions() {
            return instructions;
        }
    }

    TransitRouteLine(List<TransitStep> steps, int distance, int duration) {
        super(steps, distance, duration);
    }
}
