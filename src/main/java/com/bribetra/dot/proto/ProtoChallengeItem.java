package com.bribetra.dot.proto;

/** A challenge step's item, written as its number (its position). */
public enum ProtoChallengeItem {
  ZERO,
  ONE,
  TWO,
  THREE,
  FOUR,
  FIVE
}
