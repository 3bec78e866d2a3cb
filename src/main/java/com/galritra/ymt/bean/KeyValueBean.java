/*
 * Serializable string key/value pair; Lombok generates accessors, equals, hashCode, toString and
 * both constructors.
 */
package com.galritra.ymt.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class KeyValueBean implements Serializable {

    private String key;
    private String value;
}
