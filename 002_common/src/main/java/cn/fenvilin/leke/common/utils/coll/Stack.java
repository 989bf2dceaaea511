/*
 * Minimal LIFO contract; pop may throw EmptyStackException when empty.
 */
package cn.fenvilin.leke.common.utils.coll;

import java.util.EmptyStackException;

public interface Stack<E> {
    public void push(E item);

    public E pop() throws EmptyStackException;

    public E peek();

    public boolean isEmpty();
}
