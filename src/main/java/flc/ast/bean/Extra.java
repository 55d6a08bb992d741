/*
 * Plain holder that pairs a list of image strings with a list of text strings; both lists start
 * null and are stored as passed.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Extra {

    private List<String> imageList;
    private List<String> textList;

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getTextList() {
        return textList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }
}
