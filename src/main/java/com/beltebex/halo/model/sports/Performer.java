package com.beltebex.halo.model.sports;

/**
 * One performer of an event (Performers.performer[]).
 */
public class Performer {
}
