CREATE TABLE IF NOT EXISTS sales_commission_manual (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), ym VARCHAR(6), salary_type INT, amount FLOAT,
    remark VARCHAR(255), add_time DATETIME, add_user BIGINT, modify_time DATETIME, modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_commission_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), sales_type INT, sales_leader_no VARCHAR(64), ym VARCHAR(6),
    salary_dw_avg FLOAT DEFAULT 0, salary_amount FLOAT DEFAULT 0, personal_kpi_dw_avg FLOAT DEFAULT 0, team_kpi_dw FLOAT DEFAULT 0,
    kpi_amount FLOAT DEFAULT 0, personal_volume FLOAT DEFAULT 0, personal_volume_amount FLOAT DEFAULT 0, team_volume FLOAT DEFAULT 0,
    team_volume_amount FLOAT DEFAULT 0, KEY idx_sales_commission_record (sales_id, ym)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_commission_rule (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, rule_name VARCHAR(128), sales_type INT, kpi_standard INT, salary_rule TEXT, personal_kpi_rule TEXT,
    team_kpi_rule TEXT, personal_volume_rule TEXT, team_volume_rule TEXT, add_time DATETIME, add_user BIGINT, modify_time DATETIME, modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_dps_basic_salary (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), sales_name VARCHAR(255), ym VARCHAR(6), amount FLOAT,
    remark VARCHAR(255), add_time DATETIME, add_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_dps_dw (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), login BIGINT, platform VARCHAR(16), ticket BIGINT,
    close_time DATETIME, amount FLOAT, dw_type INT, ym VARCHAR(6)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_dps_salary_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), ym VARCHAR(6), salary_amount FLOAT, volume_amount FLOAT,
    dw_amount FLOAT, total_amount FLOAT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_dps_volume_commission (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), ib_no VARCHAR(64), login BIGINT, group_type INT,
    symbol VARCHAR(32), ticket BIGINT, close_time DATETIME, volume FLOAT, amount FLOAT, ym VARCHAR(6)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_dw_commission (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), sales_leader_no VARCHAR(64), login BIGINT,
    platform VARCHAR(16), ticket BIGINT, close_time DATETIME, amount FLOAT, dw_type INT, ym VARCHAR(6)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_volume_commission (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, `order` BIGINT, sales_id BIGINT, ib_no VARCHAR(64), sales_no VARCHAR(64), sales_leader_no VARCHAR(64),
    login BIGINT, group_type INT, symbol VARCHAR(32), open_time DATETIME, close_time DATETIME, volume FLOAT, personal_commission FLOAT,
    team_volume FLOAT, team_commission FLOAT, ym VARCHAR(6)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_leader (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_no VARCHAR(64), send INT, cc_email VARCHAR(255), bcc_email VARCHAR(255), add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_leader_extra (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, leader_sales_no VARCHAR(64), sales_no VARCHAR(64), type INT, add_time DATETIME DEFAULT CURRENT_TIMESTAMP
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_performance_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), sales_name VARCHAR(255), sales_type INT, deposit_target FLOAT,
    custom_target INT, add_time DATETIME, add_user BIGINT, modify_time DATETIME, modify_user BIGINT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_performance_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), sales_name VARCHAR(255), sales_type INT, report_date DATE,
    deposit_target FLOAT, deposit_amount FLOAT, withdraw_amount FLOAT, worth_deposit_amount FLOAT, custom_target INT, add_custom_num INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_performance (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, leader_id BIGINT, sales_id BIGINT, deposit_amount FLOAT, withdraw_amount FLOAT,
    worth_deposit_amount FLOAT, custom_num INT, add_custom_num INT, statistics_date DATE, add_time DATETIME, KEY idx_sales_performance (statistics_date)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_reward_activity (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_name VARCHAR(255), c_id BIGINT, deposit_amount FLOAT, custom_num INT,
    reward_amount FLOAT, reward_type INT, reward_date DATETIME, add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_reward_robot (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_name VARCHAR(255), deposit_custom_num_min INT, deposit_custom_num_max INT, deposit_amount_min INT,
    deposit_amount_max INT, trade_custom_num_min INT, trade_custom_num_max INT
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_reward_statistics (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_name VARCHAR(255), deposit_amount FLOAT, deposit_custom_num INT,
    trade_custom_num INT, reward_amount FLOAT, statistics_date DATE, add_time DATETIME, modify_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_reward_worth_statistics (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, deposit_amount FLOAT, withdraw_amount FLOAT, agent_withdraw_amount FLOAT,
    worth_deposit_amount FLOAT, add_custom_num INT, real_custom_num INT, statistics_date DATE
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS sales_salary_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, sales_id BIGINT, sales_no VARCHAR(64), amount FLOAT, record_type INT, operate_type INT,
    serial VARCHAR(64), status INT, note VARCHAR(255), remark VARCHAR(255), add_time DATETIME, add_user BIGINT, modify_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
CREATE TABLE IF NOT EXISTS agent_balance_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY, agent_id BIGINT, type INT, amount FLOAT, balance_type INT, comment VARCHAR(255), add_time DATETIME
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;
