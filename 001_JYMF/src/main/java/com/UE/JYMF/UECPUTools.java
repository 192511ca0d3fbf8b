package com.UE.JYMF;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU figures of cpu0 as Linux and Android give them. Frequencies are in kHz, 0 when the file can't be
 * read; the name is "" when /proc/cpuinfo can't be read or names no model.
 */
public class UECPUTools {
	private static final String CPU_FREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

	//当前频率
	public static int GetCurCpuFreq() {
		return ReadFreq("scaling_cur_freq");
	}

	//最大频率
	public static int GetMaxCpuFreq() {
		return ReadFreq("cpuinfo_max_freq");
	}

	//最小频率
	public static int GetMinCpuFreq() {
		return ReadFreq("cpuinfo_min_freq");
	}

	private static int ReadFreq(String name) {
		try (BufferedReader br = new BufferedReader(new FileReader(CPU_FREQ_DIR + name))) {
			return Integer.parseInt(br.readLine().trim());
		} catch (Exception e) {
			return 0;
		}
	}

	//cpu型号: x86 names it in "model name", ARM in "Hardware" or "Processor"
	public static String GetCpuName() {
		try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = br.readLine()) != null) {
				String[] pair = line.split(":", 2);
				String key = pair[0].trim();
				if (pair.length == 2 && (key.equals("model name") || key.equals("Hardware") || key.equals("Processor"))) {
					return pair[1].trim();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
}
