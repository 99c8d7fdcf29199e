package com.beltebex.halo.model.version;

/**
 * A version of the app.
 */
public class HaloVersion {
}
