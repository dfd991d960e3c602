/*
 * Looks up a field declared directly on the given class, trying each candidate name in order and
 * making the first match accessible.
 */
package com.lanrivo.clientmod.core;

import java.lang.reflect.Field;

/**
 * 反射工具。
 * <p>
 * 按候选名称依次查找类中声明的字段并设为可访问；均不存在时返回 null。
 */
public final class ReflectionUtil {

    private ReflectionUtil() {}

    /**
     * getDeclaredField ignores inherited fields; with no names, or none matching, the result is
     * null.
     */
    public static Field findField(Class<?> clazz, String... names) {
        for (String name : names) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }


}
