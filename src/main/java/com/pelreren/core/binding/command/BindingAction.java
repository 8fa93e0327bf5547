package com.pelreren.core.binding.command;

/**
 * An action a view runs, such as a click.
 */
public interface BindingAction {
    void call();
}
