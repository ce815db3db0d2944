package com.wallet;

/**
 * Marks a class whose members the game calls by name, so they keep their names.
 */
public interface UnProguard {
}
