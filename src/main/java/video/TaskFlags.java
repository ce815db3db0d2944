/*
 * Seven independent boolean flags, all false initially, with no logic.
 */
package video;

/**
 * 状态 记录类
 */
public class TaskFlags {
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public boolean flagThree = false;
    public boolean flagFour = false;
    public boolean flagFive = false;
    public boolean flagSix = false;
    public boolean flagSeven = false;
}
