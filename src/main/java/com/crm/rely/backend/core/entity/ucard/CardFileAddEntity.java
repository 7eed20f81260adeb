/*
 * Holds a name, a url and a boxed Integer type that may be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardFileAddEntity {
    private String name;
    private String url;
    private Integer type;
}
