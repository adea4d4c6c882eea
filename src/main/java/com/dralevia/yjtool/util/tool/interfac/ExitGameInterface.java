/*
 * Answers from the exit dialog: exit before the activity finishes, or cancel.
 */
package com.dralevia.yjtool.util.tool.interfac;

public interface ExitGameInterface {
    void exit();

    void cancel();
}
