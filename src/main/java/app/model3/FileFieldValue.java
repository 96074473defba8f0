/*
 * Serializable value holder whose fields are only read and written through plain accessors, with
 * no validation or defaults, so every field is null until its setter is called.
 */
package app.model3;

import java.io.Serializable;

/**
 * All fields are String or Long, which are serializable themselves, so an instance can be written
 * with Java serialization as is.
 */
public class FileFieldValue implements Serializable {

    private Long id;
    private String code;
    private String name;
    private String type;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
