/*
 * A serializable holder of five public String fields, null until set.
 */
package diary.model;

import java.io.Serializable;

public class StringRecord implements Serializable {

    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
}
