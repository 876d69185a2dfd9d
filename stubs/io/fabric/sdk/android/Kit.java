// Stand-in for Fabric (its kits report to Fabric's servers): the base of a kit.
package io.fabric.sdk.android;

public abstract class Kit {
}
