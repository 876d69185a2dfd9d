/*
 * Accessor contract for the four ImageItem fields id, serverId, created and image, each with a
 * getter and a setter.
 */
package io.realm;

public interface ImageItemRealmInterface {
  public long realmGet$id();
  public void realmSet$id(long value);
  public long realmGet$serverId();
  public void realmSet$serverId(long value);
  public long realmGet$created();
  public void realmSet$created(long value);
  public String realmGet$image();
  public void realmSet$image(String value);
}
