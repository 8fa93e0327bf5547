package com.pelreren.core.binding.command;

/**
 * A command a layout binds to a view; the view runs it through ViewAdapter.
 */
public class BindingCommand<T> {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) execute.call();
    }
}
