package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric crash-report SDK (a service that can't be had here): a kit handed to
 * Fabric.with.
 */
public abstract class Kit
{
}
