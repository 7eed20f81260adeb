/*
 * Tree node whose pid refers to its parent's id. It carries a name, code, icon, link, a show flag
 * and subIndex.
 */
package com.crm.rely.backend.core.pojo.view;

import java.io.Serializable;

import lombok.Data;

@Data
public class SysNodeView implements Serializable {
    private Long id;
    private Long pid;
    private String name;
    private String code;
    private String icon;
    private String link;
    private Boolean show;
    private Integer subIndex;
}
