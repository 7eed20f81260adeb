/*
 * Serializable tree node: children holds nested nodes of the same type, and btns maps a String key
 * to UserActionDisplayDto entries. @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.role;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class UserNodeDisplayDto implements Serializable {
    private Long id;
    private Long pid;
    private String name;
    private String code;
    private String icon;
    private String link;
    private Boolean show;
    private Integer subIndex;
    /**
     * Defaults to 0, while UserActionDisplayDto.type defaults to 1.
     */
    private Integer type = 0;
    private String tId;
    /**
     * Both collections start empty rather than null, so callers can add to them without a null
     * check; a setter can still replace them with null.
     */
    private Map<String, UserActionDisplayDto> btns = new HashMap<>();
    private List<UserNodeDisplayDto> children = new ArrayList<>();
}
