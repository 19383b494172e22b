/*
 * Serializable template entry with a name and a chosen flag; the constructor sets only the name,
 * so a new entry stays unchosen until setChoose(true) is called.
 */
package vn.com.cyretro.c.amisrecuitment.entity.recruitment;

import java.io.Serializable;

public class ObjectTemplate implements Serializable {
    private String templateName;
    private boolean isChoose;

    public ObjectTemplate(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
