/*
 * Declares an empty final class in the base package, with no constants or other members.
 */
package com.beltebex.halo;

public final class Constants {
}
