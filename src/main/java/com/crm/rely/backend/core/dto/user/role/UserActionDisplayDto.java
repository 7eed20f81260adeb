/*
 * Serializable action entry with id, pid, name, code, show and tId; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.role;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserActionDisplayDto implements Serializable {
    private Long id;
    private Long pid;
    private String name;
    private String code;
    private Boolean show;
    /**
     * Defaults to 1, while UserNodeDisplayDto.type defaults to 0.
     */
    private Integer type = 1;
    private String tId;
}
