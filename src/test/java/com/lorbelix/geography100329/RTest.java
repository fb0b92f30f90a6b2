/*
 * Checks by reflection that each static int in R's nested classes has top byte 0x7f and is unique,
 * and that each nested class has its own type byte.
 */
package com.lorbelix.geography100329;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RTest {

  @org.junit.Test
  public void eachTypeHoldsItsOwnAppIds() throws Exception {
    Map<Integer, String> typeOwners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // Shift binds before the mask, so 0x7f020001 yields 0x02, and the first class seen claims
        // that byte.
        String owner = typeOwners.putIfAbsent(id >> 16 & 0xff, type.getSimpleName());
        assertTrue(name, owner == null || owner.equals(type.getSimpleName()));
        assertTrue(name + " repeats", ids.add(id));
      }
    }
    // With the ownership check, equal counts mean exactly one type byte per nested class.
    assertEquals(R.class.getDeclaredClasses().length, typeOwners.size());
  }
}
