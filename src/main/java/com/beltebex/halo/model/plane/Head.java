package com.beltebex.halo.model.plane;

/**
 * Head of the flight list request.
 */
public class Head {
}
