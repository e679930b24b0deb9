/*
 * Supplies a null fallback helper and a builder for strings of the form Name{key=value, ...}.
 * ToStringHelper keeps entries in a singly linked list behind an empty head node: add appends at
 * the tail, and toString walks from head.next, so entries print in the order they were added.
 */
package com.belritra.datacapture.tools.internal.util;

import java.util.Arrays;
import java.util.Objects;

final class ObjectUtils {
   public static <T> T firstNonNull(T first, T second) {
      // Returns first when it is non-null; otherwise returns second, and if that is also null,
      // Objects.requireNonNull throws NullPointerException with this message.
      return first != null ? first : Objects.requireNonNull(second, "Both parameters are null");
   }

   public static final class ToStringHelper {
      private final String className;
      /**
       * This sentinel never holds an entry, so appending needs no empty-list case.
       */
      private final Node head = new Node();
      private Node tail;
      private boolean nullAllowed;

      ToStringHelper(String className, byte unused) {
         this(className);
      }

      private ToStringHelper(String className) {
         this.tail = this.head;
         this.nullAllowed = false;
         this.className = Preconditions.checkNotNull(className);
      }

      public final ToStringHelper add(String key, Object value) {
         return this.addEntry(key, value);
      }

      public final ToStringHelper add(String key, int value) {
         return this.addEntry(key, String.valueOf(value));
      }

      public final String toString() {
         // The separator is empty before the first entry and ", " after it, so none leads or
         // trails.
         String separator = "";
         StringBuilder builder = new StringBuilder(32).append(this.className).append('{');

         for(Node node = this.head.next; node != null; node = node.next) {
            Object value = node.value;
            builder.append(separator);
            separator = ", ";
            if (node.key != null) {
               builder.append(node.key).append('=');
            }

            // Wrapping the array in an Object[] lets deepToString print primitive and object
            // arrays alike: int[]{1, 2} gives "[[1, 2]]", and cutting the outer brackets leaves
            // "[1, 2]".
            if (value != null && value.getClass().isArray()) {
               String arrayRepresentation = Arrays.deepToString(new Object[]{value});
               builder.append(arrayRepresentation, 1, arrayRepresentation.length() - 1);
            } else {
               builder.append(value);
            }
         }

         return builder.append('}').toString();
      }

      private Node addHolder() {
         Node node = new Node();
         this.tail.next = node;
         this.tail = node;
         return node;
      }

      private ToStringHelper addEntry(String key, Object value) {
         Node node = this.addHolder();
         node.value = value;
         node.key = Preconditions.checkNotNull(key);
         return this;
      }

      static final class Node {
         String key;
         Object value;
         Node next;

         private Node() {
         }
      }
   }
}
