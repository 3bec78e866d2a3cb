/*
 * Serializable node with id, name, parent id and specification id; response and data nest
 * instances of this type.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ManageBean implements Serializable {

    private Integer Id;
    private String Name;
    private Integer parentId;
    private Integer SpecificationId;
    private ManageBean response;

    private List<ManageBean> data;


}
