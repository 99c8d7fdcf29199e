// Stand-in for what the Baidu Map SDK's driving and walking steps share: the step's instructions.
package com.baidu.mapapi.search.route;

class InstructionStep {
    private final String entranceInstructions;
    private final String instructions;

    InstructionStep(String entranceInstructions, String instructions) {
        this.entranceInstructions = entranceInstructions;
        this.instructions = instructions;
    }

    public String getEntraceInstructions() {
        return entranceInstructions;
    }

    public String getInstructions() {
        return instructions;
    }
}
