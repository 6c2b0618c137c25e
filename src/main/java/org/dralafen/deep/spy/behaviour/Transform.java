/*
 * Maps a value to another of the same type, possibly throwing.
 */
package org.dralafen.deep.spy.behaviour;

public interface Transform<T> {
    T transform(T value) throws Throwable;
}
