package com.RalveRix.content;

/**
 * Empty class that declares no constants or other members.
 */
public final class Constants {
}
