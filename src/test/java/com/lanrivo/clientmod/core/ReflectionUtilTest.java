/*
 * Pins down ReflectionUtil.findField. Names are tried in the order given, and the first one
 * declared on the class itself wins and comes back accessible. A name found only on a superclass,
 * or nowhere, gives null.
 */
package com.lanrivo.clientmod.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class ReflectionUtilTest {

    static class Base {
        private int inherited;
    }

    static class Sample extends Base {
        private int first;
        private int second;
    }

    @Test
    public void firstPresentNameWinsAndIsAccessible() {
        Field field = ReflectionUtil.findField(Sample.class, "missing", "second", "first");
        assertEquals("second", field.getName());
        assertTrue(field.isAccessible());
    }

    @Test
    public void superclassFieldsAndUnknownNamesGiveNull() {
        assertNull(ReflectionUtil.findField(Sample.class, "inherited"));
        assertNull(ReflectionUtil.findField(Sample.class, "missing", "other"));
    }
}
