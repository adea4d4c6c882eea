/*
 * Calls a public method picked by class, name and argument count, with no target object; failures
 * are printed, not thrown.
 */
package com.example.amyyjtoolsdk;

import java.lang.reflect.Method;
import java.util.List;

public class ReflectMethodUtil {
    //按名字和参数调用类的公开方法，静态方法不需要对象
    public static void executeReflectMethod(String className, String methodName, List<Object> args) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                // Parameter types are not compared, so among overloads with the same count, the
                // first one getMethods returns is called.
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.size()) {
                    method.invoke(null, args.toArray());
                    return;
                }
            }
            System.out.println("没有找到方法:" + className + "." + methodName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
