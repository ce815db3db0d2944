package mathutil;

/**
 * 数学函数工具类
 */
public class MathUtils {
    /**
     * 除法（求商）
     *
     * @param a 被除数
     * @param b 除数
     */
    public static int divide(int a, int b) {
        return a / b;
    }

    /**
     * 求余（求余数）
     *
     * @param a 被除数
     * @param b 除数
     */
    public static int remainder(int a, int b) {
        return a % b;
    }

    /**
     * 环状的上一个索引
     *
     * @param position 索引
     * @param count    长度
     */
    public static int wrapPrevious(int position, int count) {
        return (position + count - 1) % count;
    }

    public static int linearIndex(int current, int previous, int sideLength) {
        return current * sideLength + previous;
    }
}
