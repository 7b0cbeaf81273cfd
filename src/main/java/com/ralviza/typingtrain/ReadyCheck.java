/*
 * Exposes a single yes/no readiness query for implementers to answer.
 */
package com.ralviza.typingtrain;

public interface ReadyCheck
{
  boolean isReady();
}
