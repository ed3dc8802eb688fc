package com.obdatec.catpocket.interfaces;

/**
 * Marker for every parsed server response; HttpLoader hands one to its callbacks, which cast it
 * to the bean class they asked for.
 */
public interface IResponse {
}
