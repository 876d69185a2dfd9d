/*
 * Empty model class with no fields or behaviour.
 */
package com.telvafen.audioguide.model;

public class ConsumedTourItem {
}
