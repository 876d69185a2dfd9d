/*
 * Fieldless reply type; Gson ignores every field of the JSON it parses.
 */
package com.telvafen.audioguide.api.response;

public class LogResponse {
}
