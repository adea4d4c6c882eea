/*
 * Prints a log message to standard output.
 */
package com.dralevia.yjtool.util.takeNum;

public class BaseModelCla {
    public void Printlog(String msg) {
        System.out.println(msg);
    }
}
