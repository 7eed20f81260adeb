package com.crm.manager.property;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Data
@Component
public class RoleConfigureProperty {


    /** 不进行拦截的路径,即白名单 */
    @Value(value = "${role.excludePathPatterns:/**}")
    private String[] excludePathPatterns;

}
