/*
 * Holds an id, a name and an Integer subIndex; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.department;

import lombok.Data;

@Data
public class UserDepartmentSearchDto {
    private Long id;
    private String name;
    private Integer subIndex;
}
